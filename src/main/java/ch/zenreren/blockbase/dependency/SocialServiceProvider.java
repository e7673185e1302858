/*
 * Exposes the block-specific SocialService as the shared puzzle SocialService type, returning the
 * given instance itself.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.puzzle.services.SocialService;

public class SocialServiceProvider {

    protected SocialService provideSocialService(ch.zenreren.blockbase.services.SocialService service) {
        return service;
    }
}
