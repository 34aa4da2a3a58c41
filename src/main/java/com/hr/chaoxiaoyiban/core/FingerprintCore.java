/*
 * Wraps the platform FingerprintManager to run one fingerprint authentication at a time and relay
 * its events to one listener. setResultListener must be called before startAuthenticate, because
 * the start result and every callback go straight to mResultListener. mCancellationSignal marks
 * the running attempt: startAuthenticate cancels any earlier one first, and success or a final
 * error clears it, so cancelAuthenticate then does nothing.
 */
package com.hr.chaoxiaoyiban.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/** Fingerprint authentication through the device's FingerprintManager; results go to the listener. */
public class FingerprintCore {

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        /** A finger was read but not recognised (helpId: the device's hint code, 0 if none). */
        void onAuthenticateFailed(int helpId);

        /** Authentication stopped for good (e.g. too many attempts, or cancelled). */
        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    /**
     * Null when SDK_INT is below 23 (M).
     */
    private final FingerprintManager mFingerprintManager;
    private IFingerprintResultListener mResultListener;
    private CancellationSignal mCancellationSignal;

    /**
     * Platform callbacks map onto the listener. Failed and help both become onAuthenticateFailed,
     * with failed passing 0 and help passing the device's helpCode.
     */
    private final FingerprintManager.AuthenticationCallback mCallback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // Success ends the attempt, so the signal is dropped and a later cancelAuthenticate
            // has nothing to cancel.
            mCancellationSignal = null;
            mResultListener.onAuthenticateSuccess();
        }

        @Override
        public void onAuthenticationFailed() {
            mResultListener.onAuthenticateFailed(0);
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            mResultListener.onAuthenticateFailed(helpCode);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // An error is final for this attempt, so the signal is cleared just as on success.
            mCancellationSignal = null;
            mResultListener.onAuthenticateError(errorCode);
        }
    };

    public FingerprintCore(Context context) {
        // Below API 23 the field is left null instead of asking for a service that does not exist
        // there.
        mFingerprintManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    public void setResultListener(IFingerprintResultListener listener) {
        mResultListener = listener;
    }

    /** The device has fingerprint hardware. */
    public boolean isSupport() {
        // Only hardware presence is checked; isHasEnrolledFingerprints separately tells whether
        // any finger is registered.
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
    }

    public boolean isHasEnrolledFingerprints() {
        return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
    }

    public void startAuthenticate() {
        // Cancelling first keeps at most one attempt running.
        cancelAuthenticate();
        mCancellationSignal = new CancellationSignal();
        try {
            // The null CryptoObject means a success confirms the finger but unlocks no key. Flags
            // are 0, and a null handler is passed.
            mFingerprintManager.authenticate(null, mCancellationSignal, 0, mCallback, null);
            mResultListener.onStartAuthenticateResult(true);
        } catch (RuntimeException e) {
            mCancellationSignal = null;
            mResultListener.onStartAuthenticateResult(false);
        }
    }

    public void cancelAuthenticate() {
        // The null check lets cancelAuthenticate be called repeatedly or with no attempt running.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
