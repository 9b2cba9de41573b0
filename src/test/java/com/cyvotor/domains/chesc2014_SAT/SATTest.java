/*
 * Writes small CNF texts whose unsatisfied count does not depend on the assignment. It then checks
 * that each of three random slots reports that count.
 */
package com.cyvotor.domains.chesc2014_SAT;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SATTest {

    @TempDir
    Path dir;

    /**
     * Each text's count is the same for any assignment, so every slot must give it.
     */
    private void assertUnsatisfied(double expected, String cnf) throws IOException {
        // writeString returns the path it wrote, which becomes the file name for SAT.
        SAT sat = new SAT(Files.writeString(dir.resolve("test.cnf"), cnf).toString(), new Random(1));
        sat.setPopulationSize(3);
        for(int i = 0; i < 3; i++){
            assertEquals(expected, sat.getObjectiveFunctionValue(i));
        }
    }

    @Test
    public void countsUnsatisfiedClauses() throws IOException {
        // Variable 1 cannot be both true and false, so exactly one of the two unit clauses fails.
        // The leading c line is dropped before parsing.
        assertUnsatisfied(1, "c a variable and its negation\np cnf 1 2\n1 0\n-1 0\n");
        // A clause holding 1 and -1 holds for either value, so the count is 0.
        assertUnsatisfied(0, "p cnf 1 1\n1 -1 0\n");
    }

    @Test
    public void readsClauseAcrossLines() throws IOException {
        // Ending the clause at the line's end would leave out -1, and assignments with 1 false would count it.
        assertUnsatisfied(0, "p cnf 1 1\n1\nc between\n-1 0\n");
    }
}
