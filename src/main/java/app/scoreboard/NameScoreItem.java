/*
 * Marker subtype for player-name cells; filters and position scans match it by type.
 */
package app.scoreboard;

public class NameScoreItem extends ScoreItem {
}
