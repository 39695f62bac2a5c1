package com.didi.drn.download.pkg.model

/** The bundle request handed along a download chain. */
class ChainRequest
