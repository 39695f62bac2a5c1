/*
 * Keeps track of running MapTask objects in two static maps shared by every scheduler instance.
 * tasks maps a task id to its task, and taskIds maps a task type to the id of its current task.
 * Each scheduler is bound to one task type through create(), and two schedulers with the same type
 * see the same entries. cancelCurrent() looks up this type's id and hands it to cancelTask().
 * cancelTask() cancels the task if one is found and then removes both map entries.
 */
package com.didi.hawiinav.plan;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class TaskScheduler {

    public static final int TASK_ONE = 1;

    public static final int TASK_TWO = 2;

    public static final int TASK_THREE = 3;

    public static final int TASK_FOUR = 4;

    public static final int TASK_FIVE = 5;

    public static final int TASK_SIX = 6;

    public static final int TASK_SEVEN = 7;

    public static final int TASK_EIGHT = 8;

    public static final int TASK_NINE = 9;

    public static final int TASK_EIGHTEEN = 18;

    public static final int TASK_NINETEEN = 19;

    public static final int TASK_TEN = 10;

    public static final int TASK_FOURTEEN = 14;

    public static final int TASK_FIFTEEN = 15;

    public static final int TASK_SIXTEEN = 16;

    public static final int TASK_SEVENTEEN = 17;

    public static final int TASK_ELEVEN = 11;

    public static final int TASK_TWELVE = 12;

    public static final int TASK_THIRTEEN = 13;

    public static final int TASK_TWENTY = 20;

    public static final int TASK_TWENTY_ONE = 21;

    public static final int TASK_TWENTY_TWO = 22;

    public static final int TASK_TWENTY_THREE = 23;

    public static final int TASK_TWENTY_FOUR = 24;

    private final int stepA = 0;

    private final int stepB = 1;

    private final int stepC = 2;

    private static int lastId = 1;

    // running tasks keyed by task id
    private static SparseArray<MapTask> tasks = new SparseArray<>();

    // task id of the running task keyed by task type
    private static SparseIntArray taskIds = new SparseIntArray();

    private int taskType;

    /**
     * Creates a scheduler for the given type. It adds no entries, because all task state lives in
     * the static maps.
     */
    public static TaskScheduler create(int taskType) {
        return new TaskScheduler(taskType);
    }

    private TaskScheduler(int taskType) {
        this.taskType = taskType;
    }

    public void cancelCurrent() {
        // SparseIntArray.get returns 0 for a missing key, so 0 here means no task is recorded for
        // this type and nothing is cancelled.
        int lastId = taskIds.get(taskType);
        if (lastId != 0) {
            cancelTask(lastId);
        }
    }

    public void cancelTask(int taskId) {
        MapTask task = tasks.get(taskId);
        if (task != null) {
            task.cancel(true);
        }
        // Both deletes run even when no task was found, so stale ids are still cleared. The second
        // delete removes the mapping for this scheduler's own taskType, whatever type taskId was
        // registered under.
        tasks.delete(taskId);
        taskIds.delete(taskType);
    }

    private boolean isCancellable() {
        return taskType != TASK_SEVENTEEN && taskType != TASK_EIGHTEEN && taskType != TASK_FIFTEEN;
    }
}
