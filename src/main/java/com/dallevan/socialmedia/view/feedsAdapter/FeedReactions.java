package com.dallevan.socialmedia.view.feedsAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.amrdeveloper.reactbutton.Reaction;
import com.dallevan.R;
import com.dallevan.model.FResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The reactions of the mixed feed's and the video feed's posts, with the audio feed's codes:
 * 0 none, 1 like, 2 love, 3 haha, 4 lovely, 5 sad. It binds a post's like row: the reaction
 * button and the count beside it.
 */
class FeedReactions {
    private final Activity activity;
    private final Reaction likeReaction;
    private final Reaction loveReaction;
    private final Reaction hahaReaction;
    private final Reaction sadReaction;
    private final Reaction lovelyReaction;
    private final Reaction noLikeReaction;
    private final Map<Integer, Integer> reactionMapping = new HashMap<>();
    private final Map<Integer, Reaction> reverseReactionMapping = new HashMap<>();
    private final Map<FResponse, Integer> sentReactions = new IdentityHashMap<>();

    FeedReactions(Activity activity) {
        this.activity = activity;
        likeReaction = new Reaction(activity.getResources().getString(R.string.Like), "#FFFFFF", R.drawable.like_emoji);
        noLikeReaction = new Reaction(activity.getResources().getString(R.string.Like), "#FFFFFF", R.drawable.feed_like);
        loveReaction = new Reaction(activity.getResources().getString(R.string.Love), "#ED5167", R.drawable.heart_emoji);
        hahaReaction = new Reaction(activity.getResources().getString(R.string.Haha), "#FFD96A", R.drawable.happy_emoji);
        sadReaction = new Reaction(activity.getResources().getString(R.string.Sad), "#FFD96A", R.drawable.sad_emoji);
        lovelyReaction = new Reaction(activity.getResources().getString(R.string.Lovely), "#FFD96A", R.drawable.love_emoji);
        reactionMapping.put(likeReaction.getReactIconId(), 1);
        reactionMapping.put(loveReaction.getReactIconId(), 2);
        reactionMapping.put(hahaReaction.getReactIconId(), 3);
        reactionMapping.put(lovelyReaction.getReactIconId(), 4);
        reactionMapping.put(sadReaction.getReactIconId(), 5);
        reactionMapping.put(noLikeReaction.getReactIconId(), 0);
        reverseReactionMapping.put(0, noLikeReaction);
        reverseReactionMapping.put(1, likeReaction);
        reverseReactionMapping.put(2, loveReaction);
        reverseReactionMapping.put(3, hahaReaction);
        reverseReactionMapping.put(4, lovelyReaction);
        reverseReactionMapping.put(5, sadReaction);
    }

    /**
     * Gives a row's button the five reactions and the look of no reaction.
     */
    void setUp(ReactButton likeButton) {
        likeButton.setReactions(likeReaction, loveReaction, hahaReaction, sadReaction, lovelyReaction);
        likeButton.setDefaultReaction(noLikeReaction);
    }

    /**
     * Shows the post's reaction and count, and sends a reaction the user picks as the post's like.
     */
    void bind(ReactButton likeButton, TextView likeNumber, FResponse item, ISocialMediaPresenter presenter, Context context) {
        int total = item.getLike() != null ? item.getLike().getTotal() : 0;
        boolean liked = item.getIsLike() != null && item.getIsLike().getStatus();
        // The server's total includes the user's own reaction; the row shows the others "and you".
        Integer sent = sentReactions.get(item);
        showLikes(likeNumber, sent != null ? sent : liked ? 1 : 0, liked ? total - 1 : total);
        // The old item's listener is removed before the bound reaction is restored.
        likeButton.setOnReactionChangeListener(null);
        Reaction current = sent != null ? reverseReactionMapping.get(sent)
                : liked ? reverseReactionMapping.get(item.getIsLike().getLikeType()) : null;
        likeButton.setCurrentReaction(current != null ? current : noLikeReaction);
        likeButton.setOnReactionChangeListener(reaction -> {
            Integer reactionValue = reactionMapping.get(reaction.getReactIconId());
            if (reactionValue == null) {
                return;
            }
            // The total from the server includes the user's earlier reaction, which is taken off
            // before "and you" is added back.
            showLikes(likeNumber, reactionValue, liked ? total - 1 : total);
            sentReactions.put(item, reactionValue);
            presenter.sendLike(context, 1, String.valueOf(item.getId()), reactionValue);
        });
    }

    /**
     * others is the count without the user; with a reaction "you" is added.
     */
    private void showLikes(TextView likeNumber, int reactionValue, int others) {
        likeNumber.setVisibility(View.VISIBLE);
        if (reactionValue != 0) {
            likeNumber.setText(others > 0 ? others + " " + activity.getResources().getString(R.string.and_you)
                    : activity.getResources().getString(R.string.you));
        } else if (others > 0) {
            likeNumber.setText(String.valueOf(others));
        } else {
            likeNumber.setVisibility(View.GONE);
        }
    }
}
