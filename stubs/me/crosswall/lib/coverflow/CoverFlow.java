// Stand-in for CoverFlow (me.crosswall.lib.coverflow): sets a ViewPager's page margin and a transformer that shrinks the side pages.
package me.crosswall.lib.coverflow;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {
    private CoverFlow() {
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        /** How much smaller a page one position away is drawn: 0.3 draws it at 70 %. */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /** Gap between pages in pixels; negative values let the pages overlap. */
        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        /** Extra shift in pixels that moves each side page toward the centre page. */
        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            if (viewPager == null) {
                throw new IllegalStateException("CoverFlow needs a ViewPager: call with() first");
            }
            final float pageScale = scale;
            final float space = spaceSize;
            viewPager.setPageMargin((int) pagerMargin);
            viewPager.setPageTransformer(false, (page, position) -> {
                // position is 0 for the centre page and -1 or 1 for its neighbours.
                float offset = Math.min(1f, Math.abs(position));
                float factor = 1f - pageScale * offset;
                page.setScaleX(factor);
                page.setScaleY(factor);
                page.setTranslationX(-Math.signum(position) * space * offset);
            });
            return new CoverFlow();
        }
    }
}
