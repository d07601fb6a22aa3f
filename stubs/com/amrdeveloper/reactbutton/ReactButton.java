// Stand-in for ReactButton (com.amrdeveloper.reactbutton): a button showing the current reaction; a click toggles it, a long press cycles the reactions.
package com.amrdeveloper.reactbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactButton extends AppCompatButton {
    public interface OnReactionChangeListener {
        void onReactionChange(Reaction reaction);
    }

    private final List<Reaction> reactions = new ArrayList<>();
    private Reaction defaultReaction;
    private Reaction currentReaction;
    private OnReactionChangeListener onReactionChangeListener;

    public ReactButton(Context context) {
        super(context);
        init();
    }

    public ReactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReactButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A click switches between the default reaction and the first reaction.
        setOnClickListener(v -> {
            if (reactions.isEmpty()) {
                return;
            }
            changeReaction(isDefault() ? reactions.get(0) : defaultReaction);
        });
        // A long press moves to the next reaction in the list, wrapping back to the first.
        setOnLongClickListener(v -> {
            if (reactions.isEmpty()) {
                return false;
            }
            int index = reactions.indexOf(currentReaction);
            changeReaction(reactions.get((index + 1) % reactions.size()));
            return true;
        });
    }

    public void setReactions(Reaction... reactions) {
        this.reactions.clear();
        this.reactions.addAll(Arrays.asList(reactions));
    }

    /** The reaction meaning "no reaction"; it also becomes the current one. */
    public void setDefaultReaction(Reaction reaction) {
        defaultReaction = reaction;
        showReaction(reaction);
    }

    /** Shows this reaction (null shows the default) without calling the listener. */
    public void setCurrentReaction(Reaction reaction) {
        showReaction(reaction != null ? reaction : defaultReaction);
    }

    public void setOnReactionChangeListener(OnReactionChangeListener listener) {
        onReactionChangeListener = listener;
    }

    private boolean isDefault() {
        return currentReaction == null || currentReaction == defaultReaction;
    }

    private void changeReaction(Reaction reaction) {
        if (reaction == null) {
            return;
        }
        showReaction(reaction);
        if (onReactionChangeListener != null) {
            onReactionChangeListener.onReactionChange(reaction);
        }
    }

    private void showReaction(Reaction reaction) {
        currentReaction = reaction;
        if (reaction == null) {
            return;
        }
        setText(reaction.getReactText());
        try {
            setTextColor(Color.parseColor(reaction.getReactTextColor()));
        } catch (IllegalArgumentException | NullPointerException e) {
            // A missing or malformed colour keeps the current text colour.
        }
        setCompoundDrawablesWithIntrinsicBounds(reaction.getReactIconId(), 0, 0, 0);
    }
}
