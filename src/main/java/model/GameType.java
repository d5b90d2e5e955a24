/*
 * Maps each way of keeping history to its setting string. The key is the value compared against
 * what the setting holds.
 */
package model;

/** How a game is kept: its key is the stored value of the type_save_history setting. */
public enum GameType {
    /** The game and each of its points are kept. */
    JOGO_PONTOS("jogo_pontos"),
    /** Only the finished game is kept. */
    SOMENTE_JOGO("somente_jogo"),
    /** Nothing is kept. */
    SEM_HISTORICO("sem_historico");

    /**
     * Each constant's key is a fixed string that differs from the other two.
     */
    public final String key;

    GameType(String key) {
        this.key = key;
    }
}
