package com.alsavio;

/**
 * The players' queue callbacks. The players only declare a PlayerManager field and implement its
 * listener; the queue itself is played by CastPlayer.
 */
public final class PlayerManager {

    private PlayerManager() {
    }

    /** Told when the item playing moves from one queue index to another. */
    public interface QueuePositionListener {
        void onQueuePositionChanged(int previousIndex, int newIndex);
    }
}
