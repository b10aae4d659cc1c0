// Stand-in for the host (the Pipez mod): the upgrade tiers of a pipe.
package de.maxhenkel.pipez;

public enum Upgrade {
    BASIC, IMPROVED, ADVANCED, ULTIMATE, INFINITY
}
