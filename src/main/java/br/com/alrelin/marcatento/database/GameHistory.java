package br.com.alrelin.marcatento.database;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/** Representa um histórico de partida */
public final class GameHistory implements Parcelable {

    /**
     * CREATOR must read fields in the same order as writeToParcel.
     */
    public static final Parcelable.Creator<GameHistory> CREATOR = new Parcelable.Creator<GameHistory>() {
        @Override
        public GameHistory createFromParcel(Parcel in) {
            return new GameHistory(in.readInt() == 0 ? null : in.readLong(), in.readLong(), in.readInt() != 0, in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readLong());
        }

        @Override
        public GameHistory[] newArray(int size) {
            return new GameHistory[size];
        }
    };

    /** Id do histórico da partida no banco de dados */
    public final Long historyId;

    /** Id da partida */
    public final long gameId;

    /** Indica se uma pontuação foi dada ou retirada da partida */
    public final boolean isAddedPoint;

    /** Equipe que recebeu a pontuação */
    public final String teamName;

    /** Quantidade de pontos dados */
    public final int points;

    /** Pontuação da equipe 1 */
    public final int team1Points;

    /** Pontuação da equipe 2 */
    public final int team2Points;

    /** Data da pontuação em millis */
    public final long historyDate;

    /** Representa um histórico de partida
     * @param historyId Id do histórico da partida no banco de dados
     * @param gameId Id da partida
     * @param isAddedPoint Indica se uma pontuação foi dada ou retirada da partida
     * @param team Equipe que recebeu a pontuação
     * @param points Quantidade de pontos dados
     * @param team1Points Pontuação da equipe 1
     * @param team2Points Pontuação da equipe 2
     * @param historyDate Data do histórico em millis
     */
    public GameHistory(Long historyId, long gameId, boolean isAddedPoint, String team, int points, int team1Points, int team2Points, long historyDate) {
        // Only the team name is checked. historyId may be null, while gameId is primitive and
        // always present.
        Intrinsics.checkNotNullParameter(team, "team");
        this.historyId = historyId;
        this.gameId = gameId;
        this.isAddedPoint = isAddedPoint;
        this.teamName = team;
        this.points = points;
        this.team1Points = team1Points;
        this.team2Points = team2Points;
        this.historyDate = historyDate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GameHistory)) return false;
        GameHistory that = (GameHistory) obj;
        // All eight fields take part, including historyId and historyDate, so two entries with
        // identical scores at different times are unequal.
        if (!Intrinsics.areEqual(historyId, that.historyId)) return false;
        if (gameId != that.gameId) return false;
        if (isAddedPoint != that.isAddedPoint) return false;
        if (!Intrinsics.areEqual(teamName, that.teamName)) return false;
        if (points != that.points) return false;
        if (team1Points != that.team1Points) return false;
        if (team2Points != that.team2Points) return false;
        return historyDate == that.historyDate;
    }

    @Override
    public final int hashCode() {
        int hash = (historyId == null ? 0 : historyId.hashCode()) * 31;
        // gameId is folded the same way as Long.hashCode.
        hash = ((int)(gameId ^ (gameId >>> 32)) + hash) * 31;
        // The boolean contributes 1 or 0.
        hash = (hash + (isAddedPoint ? 1 : 0)) * 31;
        hash = (hash + teamName.hashCode()) * 31;
        hash = (hash + points) * 31;
        hash = (hash + team1Points) * 31;
        hash = (hash + team2Points) * 31;
        return (hash + ((int)(historyDate ^ (historyDate >>> 32))));
    }

    @Override
    public final String toString() {
        return "GameHistory(id=" + historyId + ", gameId=" + gameId + ", isAddedPoint=" + isAddedPoint + ", team=" + teamName + ", points=" + points + ", pointsTeam1=" + team1Points + ", pointsTeam2=" + team2Points + ", date=" + historyDate + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A 0 or 1 flag precedes historyId, because a null Long cannot be written with writeLong.
        if (historyId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(historyId);
        }
        // gameId is written unconditionally, since it can never be null.
        out.writeLong(gameId);
        // The boolean is written as an int, 1 or 0, and must be read back as an int.
        out.writeInt(isAddedPoint ? 1 : 0);
        // The remaining writes must keep this order to match CREATOR.
        out.writeString(teamName);
        out.writeInt(points);
        out.writeInt(team1Points);
        out.writeInt(team2Points);
        out.writeLong(historyDate);
    }
}
