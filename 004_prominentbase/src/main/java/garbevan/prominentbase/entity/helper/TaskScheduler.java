/*
 * Runs delayed callbacks against one context object, reading the current time through a
 * caller-supplied function. scheduleTask files each callback under an absolute due time, and tick
 * must be called repeatedly to run and drop every bucket whose time has been reached.
 */
package garbevan.prominentbase.entity.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_2586;

public class TaskScheduler<T> {
    private final T context;
    private final Function<T, Long> timeFunction;
    /**
     * Keyed by absolute due time; callbacks with the same key run in the order they were added.
     */
    private final Map<Long, List<Consumer<T>>> tasks = new HashMap<>();

    public TaskScheduler(T context, Function<T, Long> timeFunction) {
        this.context = context;
        this.timeFunction = timeFunction;
    }

    public void scheduleTask(long delay, Consumer<T> task) {
        // For example, time 100 with delay 20 files the task under 120; a delay of zero or less is
        // due on the next tick.
        long time = timeFunction.apply(context) + delay;
        tasks.computeIfAbsent(time, ignored -> new ArrayList<>()).add(task);
    }

    public void tick() {
        if (tasks.isEmpty()) return;

        Long currentTime = timeFunction.apply(context);
        // Keys are gathered first and removed afterwards, because removing from a HashMap while
        // iterating its key set throws ConcurrentModificationException.
        List<Long> dueKeys = null;
        for (Long key : tasks.keySet()) {
            if (key <= currentTime) {
                if (dueKeys == null) dueKeys = new ArrayList<>();
                dueKeys.add(key);
            }
        }
        if (dueKeys == null) return;
        for (Long key : dueKeys) {
            // Tasks that a callback schedules go into the map, not into dueKeys, so they wait for
            // a later tick even if already due.
            List<Consumer<T>> due = tasks.remove(key);
            if (due != null) {
                due.forEach(task -> task.accept(context));
            }
        }
    }

    public static <T extends class_1297> TaskScheduler<T> create(T entity) {
        return new TaskScheduler<>(entity, e -> (long) e.field_6012);
    }

    public static <T extends class_2586> TaskScheduler<T> create(T blockEntity) {
        // While method_10997 yields null the time reads as 0, so a task scheduled then is due as
        // soon as a real time appears.
        return new TaskScheduler<>(blockEntity, e -> e.method_10997() == null ? 0L : e.method_10997().method_8510());
    }

}
