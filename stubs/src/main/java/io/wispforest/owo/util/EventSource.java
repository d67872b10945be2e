// Stand-in for owo-lib's EventSource (not the real class): the subscribed listeners.
package io.wispforest.owo.util;

import java.util.ArrayList;
import java.util.List;

public class EventSource<T> {
    public final List<T> listeners = new ArrayList<>();

    public void subscribe(T listener) {
        listeners.add(listener);
    }
}
