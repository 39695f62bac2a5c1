package com.didi.drn.api

/** Handed to a DRNFunction with its call, for the page's later answer. */
interface DRNFunctionCallback
