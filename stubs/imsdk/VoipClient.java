/*
 * Stands in for the VoIP engine and the phone's audio route, which can't be had here: a call is
 * a record of its participants, its start time and its mute and speaker state. No sound flows.
 */
package imsdk;

import java.util.List;

public class VoipClient {
    private static CallSession current;

    /** Starts an audio call; with no remote side to wait for, it counts as connected at once. */
    public static CallSession startCall(List<String> participants) {
        current = new CallSession(participants);
        return current;
    }

    public static CallSession getCurrentSession() {
        return current;
    }

    public static class CallSession {
        public final List<String> participants;
        public final long connectedTime = System.currentTimeMillis();
        private boolean muted, speakerOn;

        CallSession(List<String> participants) {
            this.participants = participants;
        }

        public void muteAudio(boolean mute) {
            muted = mute;
        }

        public boolean isMuted() {
            return muted;
        }

        public void setSpeakerOn(boolean on) {
            speakerOn = on;
        }

        public boolean isSpeakerOn() {
            return speakerOn;
        }

        public void endCall() {
            if (current == this) current = null;
        }
    }
}
