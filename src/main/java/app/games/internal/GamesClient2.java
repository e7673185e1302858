package app.games.internal;

public class GamesClient2 extends GamesClientStub {
}
