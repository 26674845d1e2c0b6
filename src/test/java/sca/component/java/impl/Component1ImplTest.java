package sca.component.java.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.EmitFlatFile;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class Component1ImplTest {
    private final File directory = new File("C:\\flatfile\\outputdir");
    private final File file = new File(directory, "test.txt");

    @BeforeClass
    public static void deploy() {
        EmitFlatFile.deploy();
    }

    @After
    public void removeFiles() {
        // The file is deleted first because File.delete removes a directory only when it is empty.
        file.delete();
        directory.delete();
    }

    @Test
    public void createsThenAppendsAndPassesNullBytesOn() throws Exception {
        Component1Impl component = new Component1Impl();
        component.emitFlatFile(EmitFlatFile.request("test.txt", "first|".getBytes()));
        component.emitFlatFile(EmitFlatFile.request("test.txt", "second".getBytes()));
        assertEquals("first|second", new String(Files.readAllBytes(file.toPath())));
        component.emitFlatFile(EmitFlatFile.request("test.txt", null));
        assertEquals("first|second", new String(Files.readAllBytes(file.toPath())));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesANameOutsideTheOutputDirectory() throws Exception {
        try {
            new Component1Impl().emitFlatFile(EmitFlatFile.request("../escape.txt", "x".getBytes()));
        } finally {
            assertFalse("nothing is written", new File("escape.txt").delete());
        }
    }

    @Test(expected = java.io.UncheckedIOException.class)
    public void reportsAFailedWrite() throws Exception {
        // Creating test.txt as a directory makes any write to that path fail with an IOException.
        // removeFiles can still delete it afterwards because the directory is empty.
        file.mkdirs();
        new Component1Impl().emitFlatFile(EmitFlatFile.request("test.txt", "x".getBytes()));
    }
}
