/*
 * Drives the video and audio download DAOs through the stages the app uses: insert a queued row,
 * start it by URL, record progress, pause or resume, mark it finished, and delete it. setUp
 * fetches both DAOs before each test. The factory helpers build rows whose fields are derived from
 * the id, and the id-list helpers turn query results into lists that can be compared. Each test
 * asserts which queries see a row at each stage, so a change to any query's filter shows up as a
 * row appearing in, or missing from, the wrong list.
 */
package com.dallevan.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The download bookkeeping that the offline screens and download jobs rest on: rows written and
 * read through AppDatabase.getAppDatabase and the given VideoDao_Impl and AudioDao_Impl, called the
 * way the app calls them. The database is one per process, so every test uses its own user ids.
 * A plain Application stands in for AppController, which the database does not need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadBookkeepingTest {

    /**
     * Reassigned before each test, and nothing closes or clears the database afterwards, so rows
     * from earlier tests remain in the tables.
     */
    private VideoDao videos;
    private AudioDao audios;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        videos = AppDatabase.getAppDatabase(context).videoDao();
        audios = AppDatabase.getAppDatabase(context).audioDao();
    }

    /** A queued row as the app's "save" actions insert it. */
    private static DownloadVideo queuedVideo(int userId, int videoId) {
        // Every field is filled with text derived from the id, so a row read back can be compared
        // field by field; for example, id 7 gives the title "Video 7" that the first test checks.
        DownloadVideo video = new DownloadVideo();
        video.setVideoId(videoId);
        video.setUserId(userId);
        video.setVideoUrl("https://cdn.example/v/" + videoId + "/index.m3u8");
        video.setVideoTitle("Video " + videoId);
        video.setVideoDesc("About video " + videoId);
        video.setPosterImage("poster-" + videoId + ".jpg");
        video.setThumbImage("thumb-" + videoId + ".jpg");
        video.setVideoStarring("Cast " + videoId);
        video.setPremium(0);
        // Queued and not interrupted: this is the state that loadQueuedVideo and loadQueuedCount
        // are expected to match before updateProgressStatus runs.
        video.setVideoQueued(true);
        video.setInterrupted(false);
        video.setShortVideo(1);
        return video;
    }

    /**
     * Audio counterpart of queuedVideo, with fewer fields: no poster, cast, premium or short flag.
     */
    private static DownloadAudio queuedAudio(int userId, int audioId) {
        DownloadAudio audio = new DownloadAudio();
        audio.setAudioId(audioId);
        audio.setUserId(userId);
        audio.setAudioUrl("https://cdn.example/a/" + audioId + ".mp3");
        audio.setAudioTitle("Song " + audioId);
        audio.setAudioDesc("Singer " + audioId);
        audio.setThumbImage("cover-" + audioId + ".jpg");
        audio.setAudioQueued(true);
        audio.setInterrupted(false);
        return audio;
    }

    /**
     * Keeps the result order, so an assertion such as List.of(1, 2) also checks the order in which
     * the DAO returns rows.
     */
    private static List<Integer> videoIds(List<DownloadVideo> rows) {
        List<Integer> ids = new ArrayList<>();
        for (DownloadVideo row : rows) {
            ids.add(row.getVideoId());
        }
        return ids;
    }

    private static List<Integer> audioIds(List<DownloadAudio> rows) {
        List<Integer> ids = new ArrayList<>();
        for (DownloadAudio row : rows) {
            ids.add(row.getAudioId());
        }
        return ids;
    }

    @Test
    public void queuedDownloadStartsAndRecordsProgress() {
        // Expected stage by stage: at first the row is only queued; after updateProgressStatus and
        // updateDownloadProgress it leaves the queued queries and is reported by
        // checkVideoDownloading and loadVideo.
        int user = 101;
        DownloadVideo video = queuedVideo(user, 7);
        videos.insertAll(video);

        DownloadVideo queued = videos.loadQueuedVideo(7, user);
        assertNotNull(queued);
        assertEquals("Video 7", queued.getVideoTitle());
        assertEquals(video.getVideoUrl(), queued.getVideoUrl());
        assertEquals(1, videos.loadQueuedCount(user).size());
        assertNull("not downloading before it starts", videos.loadVideo(7, user));
        assertNull(videos.checkVideoDownloading(user));

        // Starting is keyed by URL plus user, while the other updates take the id; the test passes
        // the inserted row's own URL.
        videos.updateProgressStatus(video.getVideoUrl(), user);
        videos.updateDownloadProgress(7, user, 42);

        // Once started, the row no longer counts as queued, so user 101's queue count drops from 1
        // to 0.
        assertNull(videos.loadQueuedVideo(7, user));
        assertTrue(videos.loadQueuedCount(user).isEmpty());
        DownloadVideo downloading = videos.checkVideoDownloading(user);
        assertEquals(7, downloading.getVideoId());
        assertEquals(42, videos.loadVideo(7, user).getProgress());

        // The same sequence for audio, with progress 64, under the same user as the video.
        DownloadAudio audio = queuedAudio(user, 9);
        audios.insertAll(audio);
        assertNotNull(audios.loadQueuedAudio(9, user));
        assertEquals(1, audios.loadQueuedCount(user).size());
        audios.updateProgressStatus(audio.getAudioUrl(), user);
        audios.updateDownloadProgress(9, user, 64);
        assertNull(audios.loadQueuedAudio(9, user));
        assertEquals(9, audios.checkAudioDownloading(user).getAudioId());
        assertEquals(64, audios.loadAudio(9, user).getProgress());
    }

    @Test
    public void finishedDownloadIsPlayableOfflineAndListed() {
        int user = 202;
        DownloadVideo done = queuedVideo(user, 1);
        // Two rows are inserted, but only id 1 is started, given progress 100 and marked done; id
        // 2 stays queued.
        videos.insertAll(done, queuedVideo(user, 2));
        videos.updateProgressStatus(done.getVideoUrl(), user);
        videos.updateDownloadProgress(1, user, 100);
        videos.updateDownloadStatus(1, user);

        // A finished row is expected to be flagged as downloaded and no longer in progress, and to
        // drop out of loadVideo.
        DownloadVideo finished = videos.loadDownloadedVideo(1, user);
        assertTrue(finished.isDownload());
        assertFalse(finished.isDownloadProgress());
        assertNull("no longer downloading", videos.loadVideo(1, user));
        assertNull(videos.loadDownloadedVideo(2, user));
        // loadAllByIds lists only the finished row, [1], while listOfflineVideos lists queued and
        // finished rows alike, [1, 2].
        assertEquals(List.of(1), videoIds(videos.loadAllByIds(user)));
        assertEquals(List.of(1, 2), videoIds(videos.listOfflineVideos(user)));

        DownloadAudio song = queuedAudio(user, 5);
        audios.insertAll(song, queuedAudio(user, 6));
        audios.updateProgressStatus(song.getAudioUrl(), user);
        // Audio is marked finished without any progress update; after that, checkAudioDownloading
        // is expected to find nothing.
        audios.updateDownloadStatus(5, user);
        assertTrue(audios.loadDownloadedAudio(5, user).isDownload());
        assertNull(audios.checkAudioDownloading(user));
        assertEquals(List.of(5), audioIds(audios.loadAllByIds(user)));
        assertEquals(List.of(5, 6), audioIds(audios.listOfflineAudios(user)));
    }

    @Test
    public void pauseAndResumeKeepTheRowListed() {
        int user = 303;
        DownloadVideo video = queuedVideo(user, 3);
        videos.insertAll(video);
        videos.updateProgressStatus(video.getVideoUrl(), user);
        // Records 30 before pausing, so the resume step can check that the value is kept.
        videos.updateDownloadProgress(3, user, 30);

        // Pausing hides the row from both in-progress queries but leaves it in the offline list,
        // so a screen built on that list still shows it.
        videos.updatePauseStatus(3, user);
        assertNull(videos.checkVideoDownloading(user));
        assertNull(videos.loadVideo(3, user));
        assertEquals(List.of(3), videoIds(videos.listOfflineVideos(user)));

        // Resume is expected to restore the in-progress state with progress still at 30, not reset
        // to zero.
        videos.updateResumeStatus(3, user);
        DownloadVideo resumed = videos.loadVideo(3, user);
        assertEquals(30, resumed.getProgress());
        assertEquals(3, videos.checkVideoDownloading(user).getVideoId());

        // Interrupted is a separate flag: loadVideo still returns the row with the flag set.
        videos.updateInterruptedStatus(3, user);
        assertTrue(videos.loadVideo(3, user).isInterrupted());

        DownloadAudio audio = queuedAudio(user, 4);
        audios.insertAll(audio);
        audios.updateProgressStatus(audio.getAudioUrl(), user);
        audios.updatePauseStatus(4, user);
        assertNull(audios.loadAudio(4, user));
        // Read through the offline list because loadAudio returns null while the row is paused;
        // get(0) relies on user 303 having only this one audio row.
        DownloadAudio paused = audios.listOfflineAudios(user).get(0);
        assertTrue(paused.isPaused());
        audios.updateResumeStatus(4, user);
        assertFalse(audios.loadAudio(4, user).isPaused());
    }

    @Test
    public void deleteRemovesTheDownload() {
        int user = 404;
        videos.insertAll(queuedVideo(user, 1), queuedVideo(user, 2));
        // Deletes by id and user; the delete call after it takes a newly built row with the same
        // ids, and the test expects the stored row 2 to go.
        videos.deleteVideoBasedId(1, user);
        assertEquals(List.of(2), videoIds(videos.listOfflineVideos(user)));
        videos.delete(queuedVideo(user, 2));
        assertTrue(videos.listOfflineVideos(user).isEmpty());

        audios.insertAll(queuedAudio(user, 1), queuedAudio(user, 2));
        audios.deleteAudioBasedId(1, user);
        assertEquals(List.of(2), audioIds(audios.listOfflineAudios(user)));
        audios.delete(queuedAudio(user, 2));
        assertTrue(audios.listOfflineAudios(user).isEmpty());
    }

    @Test
    public void rowsOfOneUserAreNotSeenByAnother() {
        // Both users have video id 8, but only the first starts and finishes it and only the first
        // gets an audio row, so each query is checked for filtering on user as well as on id.
        int first = 505;
        int second = 506;
        DownloadVideo mine = queuedVideo(first, 8);
        videos.insertAll(mine, queuedVideo(second, 8));
        audios.insertAll(queuedAudio(first, 8));

        videos.updateProgressStatus(mine.getVideoUrl(), first);
        videos.updateDownloadStatus(8, first);
        assertNotNull(videos.loadDownloadedVideo(8, first));
        assertNull(videos.loadDownloadedVideo(8, second));
        assertNotNull("the other user's row is still queued", videos.loadQueuedVideo(8, second));
        // loadAllByIds takes only a user id; the second user's row 8 is still queued rather than
        // finished, so the list is empty.
        assertTrue(videos.loadAllByIds(second).isEmpty());

        // Deleting the first user's id 8 must leave the second user's row with the same id listed.
        videos.deleteVideoBasedId(8, first);
        assertTrue(videos.listOfflineVideos(first).isEmpty());
        assertEquals(List.of(8), videoIds(videos.listOfflineVideos(second)));

        // The only audio row belongs to the first user, so the second user's audio queries return
        // nothing.
        assertTrue(audios.listOfflineAudios(second).isEmpty());
        assertNull(audios.loadQueuedAudio(8, second));
        assertEquals(List.of(8), audioIds(audios.listOfflineAudios(first)));
    }
}
