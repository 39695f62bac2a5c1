package com.didi.tools.ultron.integration

/** UltronUtils reads the hook toggles under this name; they live in the performance hook's ApolloUtils. */
typealias ApolloUtils = com.didi.tools.performance.hook.utils.ApolloUtils
