/*
 * A JobIntentService whose enqueueWork submits intents under the fixed JOB_ID 1000; onHandleWork
 * does nothing with them.
 */
package com.dallevan.Radio;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class RadioJobIntentService extends JobIntentService {

    static final int JOB_ID = 1000;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, RadioJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }
}
