/*
 * Base class for the main-screen tab fragments, where subclasses supply the view, the one-time
 * content setup and the title. rootView is its only state. A new fragment instance therefore
 * inflates and initialises again, while the same instance reuses its view across tab switches.
 */
package com.hk.evteza.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hk.evteza.activity.BaseActivity;

/**
 * 主页tab的fragment基类。
 * 根view只创建一次并缓存：FragmentTabHost切换tab时会detach再attach，再次创建view时返回缓存的根view，
 * initContent只调用一次。各tab共用activity的TitleView，所以每次显示（onResume）都调用initTitle重新设置标题。
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * Lives as long as the fragment instance, so what initContent set up survives tab switches but
	 * not the fragment being recreated.
	 */
	private View rootView;

	/**
	 * 创建根view，只调用一次
	 */
	public abstract View onCreateCachedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * 设置标题，每次显示时调用
	 * @param titleView activity的标题view
	 */
	public abstract void initTitle(View titleView);

	/**
	 * 初始化内容，根view创建后调用一次
	 */
	public abstract void initContent(View rootView);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = onCreateCachedView(inflater, container, savedInstanceState);
			// Runs right after creation, so initContent may rely on rootView being fully inflated
			// but not yet attached to a parent.
			initContent(rootView);
		} else {
			// 缓存的根view还挂在上次的父view上，先移除
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cast requires the hosting activity to extend BaseActivity; any other host throws
		// ClassCastException here.
		initTitle(((BaseActivity) getActivity()).getTitleView());
	}
}
