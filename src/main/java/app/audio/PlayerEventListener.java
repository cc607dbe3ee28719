/*
 * Stamps connection timing into the shared stats as the player reports network events. Events 1
 * and 2 set httpConnectStart and httpConnectEnd, 131073 and 131074 set the tcp fields, and 196609
 * and 196610 set the dns fields. Events 2 and 131074 also pass their bundle to
 * AudioPlayer.fillStats, which copies sizes, address and error codes. Other events are ignored.
 */
package app.audio;

import android.os.Bundle;

import com.torveria.media.player.DuMediaPlayer;

public final class PlayerEventListener implements DuMediaPlayer.OnEventListener {
    private final AudioPlayer audioPlayer;

    public PlayerEventListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onEvent(int event, Bundle param) {
        switch (event) {
            case 1:
                AudioPlayer player = this.audioPlayer;
                long timeStamp = System.currentTimeMillis();
                player.stats.httpConnectStart = timeStamp;
                break;
            case 2:
                player = this.audioPlayer;
                timeStamp = System.currentTimeMillis();
                player.stats.httpConnectEnd = timeStamp;
                // Only this event and 131074 read param, so a null bundle on any other event is
                // not touched.
                AudioPlayer.fillStats(this.audioPlayer, event, param);
                break;
            case 131073:
                player = this.audioPlayer;
                timeStamp = System.currentTimeMillis();
                player.stats.tcpConnectStart = timeStamp;
                break;
            case 131074:
                player = this.audioPlayer;
                timeStamp = System.currentTimeMillis();
                player.stats.tcpConnectEnd = timeStamp;
                AudioPlayer.fillStats(this.audioPlayer, event, param);
                break;
            case 196609:
                this.audioPlayer.stats.dnsAnalysisStart = System.currentTimeMillis();
                break;
            case 196610:
                // DNS events record only their times; their bundle is not read.
                this.audioPlayer.stats.dnsAnalysisEnd = System.currentTimeMillis();
        }

    }
}
