// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    boolean isAllowed();

    boolean isEnabled();

    Experiment getExperiment();

    Experiment getConfig();

    Experiment config();

    /** The experiment's params as an ApolloMap. */
    Object getValue();
}
