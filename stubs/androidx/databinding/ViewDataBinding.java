/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: the base class of
 * the binding classes, with only what they and BRVAH use.
 */
package androidx.databinding;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        BINDINGS.put(root, this);
    }

    static ViewDataBinding getBinding(View root) {
        return BINDINGS.get(root);
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Evaluates the layout's binding expressions against the variables set so far.
     */
    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    /**
     * A variable changed: the views are brought up to date at once.
     */
    protected void requestRebind() {
        executePendingBindings();
    }
}
