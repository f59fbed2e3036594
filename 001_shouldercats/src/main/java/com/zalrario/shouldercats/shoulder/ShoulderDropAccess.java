/*
 * Declares one no-argument hook for dropping a holder's shoulder animals.
 */
package com.zalrario.shouldercats.shoulder;

public interface ShoulderDropAccess {
    void shouldercats$dropShoulderAnimalsNow();
}
