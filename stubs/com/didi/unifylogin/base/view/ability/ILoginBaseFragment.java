package com.didi.unifylogin.base.view.ability;

/** Stand-in for the maker's sign-in SDK (not served by any registry): the base type the login view contracts extend. */
public interface ILoginBaseFragment extends IBaseView {
}
