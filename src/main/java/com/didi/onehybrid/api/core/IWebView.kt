package com.didi.onehybrid.api.core

/** A web view as IWebViewFactory makes it. */
interface IWebView
