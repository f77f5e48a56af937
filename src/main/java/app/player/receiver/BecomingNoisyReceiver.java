package app.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * BecomingNoisyReceiver - объект бродкаст-ресивера, предназначенного для реагирования
 * на событие android.media.AUDIO_BECOMING_NOISY, то есть на отключение наушников или
 * другого подключаемого к плееру устройства вывода звука.
 * При получении этого события BecomingNoisyReceiver передаёт команду контроллеру
 * текущей сессии плеера.
 * <p>
 *
 * @param context Контекст приложения.
 * @param sessionToken токен текущей сессии плеера.
 */

final public class BecomingNoisyReceiver extends BroadcastReceiver {

    /**
     * The controller is created from this context, so it must stay valid for as long as the
     * receiver lives.
     */
    final public Context appContext;
    final public IntentFilter noisyFilter;
    final public MediaControllerCompat controller;

    public boolean registered;

    public BecomingNoisyReceiver(Context context, MediaSessionCompat.Token sessionToken) {
        super();
        appContext = context;
        // Matches only the headphone-unplug broadcast. The receiver does not register itself, so
        // its owner passes this filter when registering it.
        noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        controller = new MediaControllerCompat(appContext, sessionToken);
    }

    /**
     * Метод BroadcastReceiver, вызываемый на каждый полученный интент.
     * @param context - контекст, в котором работает ресивер; не используется.
     * @param intent - полученный интент, действие которого сравнивается
     * с android.media.AUDIO_BECOMING_NOISY.
     */

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked again because a receiver can also get explicit intents. The
        // constant comes first, so a null action returns false instead of throwing.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()))
            controller.getTransportControls().pause();
    }

}
