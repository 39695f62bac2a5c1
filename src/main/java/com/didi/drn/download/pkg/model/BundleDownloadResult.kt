package com.didi.drn.download.pkg.model

/** The outcome of a bundle download chain, which each chain link fills. */
class BundleDownloadResult
