/*
 * Reports the outcome of the send-code request in a short toast, using the server's message or a
 * generic error string. It always hides the progress view it was given.
 */
package app.activity.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataMain;

/** Tells the user whether the server sent the verification code. */
public final class CodeSentCallback implements ApiCallback<DataMain> {
    public final Context context;
    public final View progressBar;

    public CodeSentCallback(Context context, View progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(ApiCall<DataMain> call, ApiResponse<DataMain> response) {
        // The server message is shown even when its status is not success. Only a non-2xx or
        // unread reply falls back to response_error.
        String message = response.isSuccessful() ? response.body.getMessage() : context.getString(R.string.response_error);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataMain> call, Throwable t) {
        // A transport failure logs the throwable to standard output and shows on_api_failure
        // instead.
        System.out.println("sendOtp " + t);
        Toast.makeText(context, context.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }
}
