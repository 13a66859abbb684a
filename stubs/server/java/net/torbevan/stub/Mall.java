// Stand-in for the app's game server (not the real server): the mall and my items part of the State
// (seed.json "mall").
package net.torbevan.stub;

public final class Mall {
}
