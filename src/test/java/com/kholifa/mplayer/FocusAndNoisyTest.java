/*
 * Drives a connected player through two audio events that interrupt it: the becoming-noisy
 * broadcast sent when headphones are unplugged, and audio-focus changes. The focus changes are
 * delivered straight to the listener that the player registered with the AudioManager. Robolectric
 * shadows supply the registered receivers, the answer to the next focus request and the last
 * request made or abandoned. So the player's own request and listener are the ones exercised.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.PlaybackTest.connect;
import static com.kholifa.mplayer.PlaybackTest.play;
import static com.kholifa.mplayer.PlaybackTest.playing;
import static com.kholifa.mplayer.PlaybackTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import app.player.receiver.BecomingNoisyReceiver;
import app.player.viewmodel.MusicPlayerController;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioManager;

public class FocusAndNoisyTest extends AppTestBase {

    /**
     * Counts BecomingNoisyReceiver instances registered on the application; one is expected while
     * playing and none after the pause.
     */
    private long noisyReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof BecomingNoisyReceiver).count();
    }

    @Test
    public void unpluggedHeadphonesPausePlayback() {
        MediaControllerCompat c = play(connect(), 0);
        assertEquals(1, noisyReceivers());
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(0, noisyReceivers());
    }

    @Test
    public void focusLossPausesTransientLossResumesOnGainAndDuckingLowersThenRestoresTheVolume() {
        MusicPlayerController player = connect();
        // Index 3 of the library's title order is Delta, the title awaited below.
        MediaControllerCompat c = play(player, 3);
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        ShadowAudioManager shadow = shadowOf(audio);
        controls.pause();
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        // Without focus the play command is dropped.
        shadow.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        controls.play();
        // Idling the main looper lets the refused play command be handled before the state is
        // read, so the assert does not pass just by coming too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(c));
        shadow.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        controls.play();
        await(() -> playing(c, "Delta"));
        // The listener is taken from the request that was granted, so the calls below reach the
        // player's focus handling without going through the system.
        AudioManager.OnAudioFocusChangeListener focus =
                shadow.getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener();

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The stream is set to 5 and that level is kept in a local as the value every restore must
        // return to.
        int volume = 5;
        // Ducking lowers the stream by one step, 5 to 4; the gain brings back 5 and playback goes
        // on.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(c));

        // A duck followed by a transient loss pauses; the next gain both resumes Delta and undoes
        // that duck.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        await(() -> playing(c, "Delta"));
        // The duck before the loss is undone on resuming; a gain with no duck before it leaves the volume.
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A permanent loss pauses and gives up focus, which the shadow records as the last
        // abandoned request.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        assertNotNull(shadow.getLastAbandonedAudioFocusRequest());
    }
}
