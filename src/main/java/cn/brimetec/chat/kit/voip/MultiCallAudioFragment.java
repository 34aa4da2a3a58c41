/*
 * Shows the current audio call. start asks the voice client to begin the call and then opens this
 * fragment, which reads the call back through getCurrentSession, so the call must exist before the
 * view is built. Each participant gets a name cell in the grid. A runnable on the main looper
 * redraws the elapsed time once a second until the view is destroyed.
 */
package cn.brimetec.chat.kit.voip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import java.util.List;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatFragmentActivity;
import cn.brimetec.chat.kit.R;
import imsdk.ChatClient;
import imsdk.VoipClient;

/** An audio call: who is in it, how long it has run, speaker and mute, hang up. */
public class MultiCallAudioFragment extends Fragment {
    TextView durationTextView;
    GridLayout audioContainerGridLayout;
    ImageView speakerImageView;
    ImageView muteImageView;

    private VoipClient.CallSession session;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every second. It is first run in onCreateView and removed in
     * onDestroyView.
     */
    private final Runnable showDuration = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - session.connectedTime) / 1000;
            // Shows minutes and seconds, so 125 s appears as 02:05; more than 99 minutes takes
            // extra digits.
            durationTextView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    /** Calls these people (the caller among them) and shows the call. */
    public static void start(Context context, List<String> participants) {
        VoipClient.startCall(participants);
        ChatFragmentActivity.start(context, MultiCallAudioFragment.class, new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_call_audio, container, false);
        ButterKnife.bind(this, view);
        session = VoipClient.getCurrentSession();
        for (String uid : session.participants) {
            TextView nameTextView = new TextView(getContext());
            nameTextView.setText(ChatClient.getInstance().getUser(uid).name);
            audioContainerGridLayout.addView(nameTextView);
        }
        showDuration.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this the runnable would keep posting itself and writing to a view that is gone.
        handler.removeCallbacks(showDuration);
        super.onDestroyView();
    }

    void speaker() {
        // Flips the session's state, then marks the icon from the state read back.
        session.setSpeakerOn(!session.isSpeakerOn());
        speakerImageView.setSelected(session.isSpeakerOn());
    }

    void mute() {
        session.muteAudio(!session.isMuted());
        muteImageView.setSelected(session.isMuted());
    }

    void minimize() {
        getActivity().moveTaskToBack(true);
    }

    void addParticipant() {
        ChatFragmentActivity.notSupported(getContext());
    }

    void hangup() {
        session.endCall();
        getActivity().finish();
    }
}
