/*
 * Runs a short simulated progress sequence on an AsyncTask worker thread. Each step reaches the
 * ProgressBar through onProgressUpdate on the UI thread, and the listener's onFinished is called
 * once doInBackground returns.
 */
package com.tools.font.resizer.data;

import android.os.AsyncTask;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class ProgressTask extends AsyncTask<String, Integer, Integer> {

    private final ProgressBar progressBar;
    private final TaskFinishedListener listener;

    public ProgressTask(ProgressBar progressBar, TaskFinishedListener listener, AppCompatActivity activity) {
        this.progressBar = progressBar;
        this.listener = listener;
    }

    private void simulateProgress() {
        int progress = 0;
        int max = 10;
        for(int i = 0; i < max; i++) {

            // i runs from 0 to 9, giving 0, 10, … 90; for i = 3, 3 / 10 × 100 = 30. This loop
            // never sends 100 to the bar.
            progress = (int)(((float)i / max) * 100);

            publishProgress(progress);

            try {
                // Ten pauses of 120 ms make the whole sequence take about 1.2 seconds.
                Thread.sleep(120);
            } catch (InterruptedException ignored) { }
        }
    }

    private boolean isEnabled() {
        return true;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        if(isEnabled()) {
            simulateProgress();
        }

        return 1234;
    }


    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        listener.onFinished();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        progressBar.setProgress(values[0]);
    }

    public interface TaskFinishedListener {
        void onFinished();
    }
}
