// Stand-in for the app's game server (not the real server): the mail and member cards part of the State
// (seed.json "mail").
package net.torbevan.stub;

public final class Mail {
}
