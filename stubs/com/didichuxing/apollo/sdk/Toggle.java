// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

public class Toggle implements IToggle {
    private final boolean allow;
    private final Experiment experiment;

    Toggle(boolean allow, Experiment experiment) {
        this.allow = allow;
        this.experiment = experiment;
    }

    public boolean allow() { return allow; }

    public boolean isAllowed() { return allow; }

    public boolean isEnabled() { return allow; }

    public Experiment getExperiment() { return experiment; }

    public Experiment getConfig() { return experiment; }

    public Experiment config() { return experiment; }

    public Object getValue() { return experiment.params; }
}
