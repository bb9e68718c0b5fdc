package tai.mengzhu.circle.network;

import android.widget.TextView;

public abstract class OutputTask {
 
    String tag;
    TextView view;
 
    public OutputTask(String tag, TextView view) {
        this.view = view;
    }
    /**
     * Clears the view and stamps it with a fresh time-based tag, so appends still queued from an
     * earlier run no longer match and are dropped.
     */
    public void start() {
        view.setText("");
        tag=System.currentTimeMillis()+"";
        view.setTag(tag);
        new Thread(createTask()).start();
    }
 
    public abstract Runnable createTask();
 
    public class AppendRunnable implements Runnable {
 
        String text;
 
        public AppendRunnable(String text) {
            this.text = text;
        }
 
        @Override
        public void run() {
            // Appends only while the view still carries this task's tag; a later start() on the
            // same view replaces the tag and silences this runnable.
            if (view != null && view.getTag().equals(tag)) {
                view.append(text);
                view.requestFocus();
            }
        }
    }
 
}
