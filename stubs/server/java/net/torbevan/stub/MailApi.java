// Stand-in for the app's game server (not the real server): mail and member cards: mails with their status, card numbers that exist and who bound them.
package net.torbevan.stub;

final class MailApi {

    static void register(GameServer s) {
    }
}
