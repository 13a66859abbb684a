// Stand-in for the app's game server (not the real server): the settings pages part of the State
// (seed.json "bars").
package net.torbevan.stub;

public final class Bars {
}
