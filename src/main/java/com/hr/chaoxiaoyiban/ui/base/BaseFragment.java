/*
 * onCreateView wraps the fragment's layout in a new FrameLayout, inflates base_state on top of it
 * so the state views overlay the content, and binds ButterKnife to that root. onViewCreated then
 * calls initViewsAndEvents and loadData, so both run again each time the view is recreated. The
 * show* helpers switch visibility through the StateViews built for the current view, and the
 * navigation helpers start activities from the fragment itself.
 */
package com.hr.chaoxiaoyiban.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the app's fragments: the fragment's layout with loading/empty/error views laid over it. */
public abstract class BaseFragment extends Fragment {

    /**
     * Rebuilt with each new view and refers only to that view's children.
     */
    private StateViews stateViews;
    private Unbinder unbinder;

    protected abstract int getBaseContentViewLayout();

    /** Runs on every creation of the fragment's view, before loadData. */
    protected abstract void initViewsAndEvents();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        View content = inflater.inflate(getBaseContentViewLayout(), root, false);
        root.addView(content);
        // attachToRoot is true, so base_state is added after the content and draws above it.
        inflater.inflate(R.layout.base_state, root, true);
        stateViews = new StateViews(root, content);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is cleared after unbinding, so a later onDestroyView without a new view does
        // not unbind again.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }

    protected void readyGo(Class<?> clz, Bundle bundle) {
        startActivity(intent(clz, bundle));
    }

    protected void readyGoThenKill(Class<?> clz) {
        readyGoThenKill(clz, null);
    }

    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        readyGo(clz, bundle);
        // getActivity() is only available while the fragment is attached, so call this only while
        // attached.
        getActivity().finish();
    }

    /** Started from the fragment, so the result comes to the fragment's onActivityResult. */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        startActivityForResult(intent(clz, bundle), requestCode);
    }

    /**
     * Also built from getActivity(), so it needs an attached fragment.
     */
    private Intent intent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    protected void showLoading() {
        stateViews.loading();
    }

    protected void showSuccess() {
        stateViews.success();
    }

    /** imgRes 0 shows the text alone. */
    protected void showEmpty(String msg, int imgRes) {
        stateViews.empty(msg, imgRes);
    }

    protected void showError(String msg) {
        stateViews.error(msg);
    }
}
