package garbevan.prominentbase.network.c2s;

/** Turns the sender's DPS meter on or off in the challenge they are in. */
public record SetDpsMeterC2S(boolean enabled) {
}
