// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served). The generated
// bindings call it under the shortened names of the shrunk build and under the real ones; each real name
// hands on to the shortened one (f_4 root, b executeBindings, c executePendingBindings, d
// hasPendingBindings, g mapBindings, h onFieldChange, k requestRebind, l/m safeUnbox, n
// setLifecycleOwner, o updateLiveDataRegistration, a notifyPropertyChanged).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view of the bound layout. */
    public final View f_4;
    private final LiveDataListener[] localFieldObservers;
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver onStartListener;
    private boolean pendingRebind;
    private boolean executingPendingBindings;
    private boolean inLiveDataRegisterObserver;

    // Runs the pending bindings once the root is in a window; a detached root waits for its attach.
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            if (!f_4.isAttachedToWindow()) {
                f_4.removeOnAttachStateChangeListener(rootReattachedListener);
                f_4.addOnAttachStateChangeListener(rootReattachedListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener rootReattachedListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            rebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.f_4 = root;
        this.localFieldObservers = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return f_4;
    }

    /** executeBindings: moves the values of the dirty fields into the views. */
    protected abstract void b();

    protected void executeBindings() {
        b();
    }

    /** hasPendingBindings: whether any dirty flag is set. */
    public abstract boolean d();

    public boolean hasPendingBindings() {
        return d();
    }

    /** onFieldChange: marks the dirty flag of an observed field; true when the views need a rebind. */
    protected abstract boolean h(int localFieldId, Object object, int fieldId);

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return h(localFieldId, object, fieldId);
    }

    /** executePendingBindings: runs the bindings now when a flag is dirty. */
    public void c() {
        if (executingPendingBindings) {
            k();
            return;
        }
        if (!d()) {
            return;
        }
        executingPendingBindings = true;
        try {
            b();
        } finally {
            executingPendingBindings = false;
        }
    }

    public void executePendingBindings() {
        c();
    }

    /**
     * requestRebind: runs the pending bindings on the main thread soon. With a lifecycle owner that is
     * not started, the bindings wait until it starts.
     */
    protected void k() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiThreadHandler.post(rebindRunnable);
    }

    protected void requestRebind() {
        k();
    }

    /**
     * notifyPropertyChanged: tells the property-change callbacks of this binding. Nothing in the app
     * registers one, so there is no one to tell.
     */
    public void a(int fieldId) {
    }

    public void notifyPropertyChanged(int fieldId) {
        a(fieldId);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * setLifecycleOwner: the observed LiveData fields are observed with this owner, and the pending
     * bindings run when it starts.
     */
    public void n(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (onStartListener == null) {
                onStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(onStartListener);
        }
        for (LiveDataListener listener : localFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        n(owner);
    }

    /**
     * updateLiveDataRegistration: observes liveData as local field localFieldId (instead of what the
     * field observed before); true when the observed LiveData changed.
     */
    protected boolean o(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = localFieldObservers[localFieldId];
            if (liveData == null) {
                if (listener == null || listener.target == null) {
                    return false;
                }
                listener.setTarget(null);
                return true;
            }
            if (listener == null) {
                listener = new LiveDataListener(localFieldId);
                localFieldObservers[localFieldId] = listener;
            } else if (listener.target == liveData) {
                return false;
            }
            listener.setTarget(liveData);
            return true;
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return o(localFieldId, liveData);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData hands its current value to a new observer at once; executeBindings reads it anyway.
        if (inLiveDataRegisterObserver) {
            return;
        }
        if (h(localFieldId, object, fieldId)) {
            k();
        }
    }

    /** safeUnbox(Integer) */
    public static int l(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return l(boxed);
    }

    /** safeUnbox(Boolean) */
    public static boolean m(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return m(boxed);
    }

    /**
     * mapBindings: the views of the layout under root, by slot. The root tagged "layout/<name>_0" takes
     * slot 0, a view tagged "binding_<n>" slot n, and an untagged view whose id is in viewsWithIds the
     * slot given there.
     */
    public static Object[] g(Object bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view already bound belongs to another binding.
        if (view.getTag(e.l.i.a.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean isBound = false;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int index = slotOf(tagText, tagText.lastIndexOf('_') + 1);
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            int index = slotOf(tagText, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int slotOf(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    // Observes one LiveData field with the binding's lifecycle owner; without an owner nothing is observed.
    private final class LiveDataListener implements Observer<Object> {
        private final int localFieldId;
        LiveData<?> target;

        LiveDataListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @SuppressWarnings("unchecked")
        void setTarget(LiveData<?> liveData) {
            if (target != null) {
                target.removeObserver(this);
            }
            target = liveData;
            if (liveData != null && lifecycleOwner != null) {
                ((LiveData<Object>) liveData).observe(lifecycleOwner, this);
            }
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner owner) {
            if (target != null) {
                target.removeObserver(this);
                if (owner != null) {
                    ((LiveData<Object>) target).observe(owner, this);
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }
}
