package app.settings;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.observers.DispatchObserver;

/**
 * Publishes the latest values of two sources together, each time either one changes.
 */
public class PairLiveData<A, B> extends MediatorLiveData<Pair<A, B>> {
    public A first;
    public B second;

    public PairLiveData(LiveData<A> firstSource, LiveData<B> secondSource) {
        addSource(firstSource, value -> {
            first = value;
            setValue(Pair.create(first, second));
        });
        addSource(secondSource, new DispatchObserver(this, 2));
    }
}
