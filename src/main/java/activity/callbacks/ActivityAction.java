/*
 * Callback that receives an AppCompatActivity and does its work on that activity.
 */
package activity.callbacks;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityAction {
    void run(AppCompatActivity activity);
}
