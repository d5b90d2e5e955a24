/*
 * Data holder for one match: an optional database id, two team names, their points and a date in
 * milliseconds. It travels through a Parcel, with writeToParcel and CREATOR agreeing on field
 * order and a leading 0/1 flag marking whether the id is present. equals and hashCode cover all
 * six fields.
 */
package br.com.alrelin.marcatento.database;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/** Representa uma partida */
public final class Game implements Parcelable {

    public static final Parcelable.Creator<Game> CREATOR = new Parcelable.Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            // Reads fields in write order. A flag of 0 means the id was null and no long follows;
            // otherwise the next long is the id. For example, a game with a null id parcels as 0,
            // the two names, the two point values and the date.
            return new Game(in.readInt() == 0 ? null : in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readLong());
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    /** Id da partida no banco de dados */
    public Long gameId;

    /** Nome da equipe 1 */
    public String team1Name;

    /** Nome da equipe 2 */
    public String team2Name;

    /** Pontuação da equipe 1 */
    public int team1Points;

    /** Pontuação da equipe 2 */
    public int team2Points;

    /** Data em millis da partida */
    public long gameDate;

    public Game(Long gameId, String team1, String team2, int pointsTeam1, int pointsTeam2, long date) {
        // Null team names throw here, so both names are non-null right after construction.
        Intrinsics.checkNotNullParameter(team1, "team1");
        Intrinsics.checkNotNullParameter(team2, "team2");
        this.gameId = gameId;
        this.team1Name = team1;
        this.team2Name = team2;
        this.team1Points = pointsTeam1;
        this.team2Points = pointsTeam2;
        this.gameDate = date;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Game)) return false;
        Game that = (Game) obj;
        // areEqual treats two null ids as equal, so games with null ids and matching data compare
        // equal.
        if (!Intrinsics.areEqual(gameId, that.gameId)) return false;
        if (!Intrinsics.areEqual(team1Name, that.team1Name)) return false;
        if (!Intrinsics.areEqual(team2Name, that.team2Name)) return false;
        if (team1Points != that.team1Points) return false;
        if (team2Points != that.team2Points) return false;
        return gameDate == that.gameDate;
    }

    @Override
    public final int hashCode() {
        // A null id contributes 0, and each step multiplies the running sum by 31 before adding
        // the next field.
        int hash = (gameId == null ? 0 : gameId.hashCode()) * 31;
        hash = (hash + team1Name.hashCode()) * 31;
        hash = (hash + team2Name.hashCode()) * 31;
        hash = (hash + team1Points) * 31;
        hash = (hash + team2Points) * 31;
        // The long date is folded into an int by xoring its high and low 32 bits, the same way
        // Long.hashCode does.
        return (hash + ((int)(gameDate ^ (gameDate >>> 32))));
    }

    @Override
    public final String toString() {
        return "Game(id=" + gameId + ", team1=" + team1Name + ", team2=" + team2Name + ", pointsTeam1=" + team1Points + ", pointsTeam2=" + team2Points + ", date=" + gameDate + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag must be written first because createFromParcel reads it to decide whether a
        // long id follows.
        if (gameId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(gameId);
        }
        out.writeString(team1Name);
        out.writeString(team2Name);
        out.writeInt(team1Points);
        out.writeInt(team2Points);
        out.writeLong(gameDate);
    }
}
