/*
 * Player event listener that also accepts click handlers for the back, play and full-screen icons
 * and a seek-bar listener, and can switch the playback controls on or off.
 */
package player.control;

import android.view.View;
import android.widget.SeekBar;

public interface PlayerControl extends PlayerListener {

    void setBackListener(View.OnClickListener backListener);

    void setPlayerIconListener(View.OnClickListener playIconListener);

    void setFullIconClickListener(View.OnClickListener onClickListener);

    void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l);

    void setPlaybackControlsEnabled(boolean enable);

}
