/*
 * Has two constants, TEAM1 and TEAM2, in that order, so ordinal 0 is the first team.
 */
package model;

public enum Team {
    TEAM1,
    TEAM2
}
