package com.didi.sdk.business.api;

/**
 * The dialog service's contract: what a dialog shows. The build uses only the type of a dialog's button
 * (DialogConfig); the service that shows dialogs, and the members its callers set, come with those callers.
 */
public interface DialogServiceProvider {

    class DialogInfo {

        public static class DialogButtonInfo {
        }
    }
}
