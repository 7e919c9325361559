/*
 * Runs the Play in-app review flow in two asynchronous steps: request a ReviewInfo, then launch
 * the flow with it. Results go back through an optional listener.
 */
package com.garvinex.jlytutilsmoudle;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class GooglePlayCore {
    public interface GooglePlayFlowListener {
        void OnCompleteListener();
        void OnErrorListener();
    }
    /**
     * Returns at once; the listener may be null and is called later from the task callbacks.
     */
    public static void launchGooglePlay(Activity context, final GooglePlayFlowListener listener){
        Log.d("##","开始跳转");
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> review = manager.requestReviewFlow();
        review.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(context,reviewInfo);
                // The launch task's own result is not checked, so any completion of the flow
                // reaches OnCompleteListener.
                flow.addOnCompleteListener(task1 -> {
                    if(listener!=null){
                        listener.OnCompleteListener();
                    }
                });
            } else {
                // There was some problem
                if(listener!=null){
                    // Only a failed ReviewInfo request gets here.
                    listener.OnErrorListener();
                }
            }

        });
    }
}
