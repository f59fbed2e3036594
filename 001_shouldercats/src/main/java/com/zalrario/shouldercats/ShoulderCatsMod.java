package com.zalrario.shouldercats;

import com.zalrario.shouldercats.network.ShoulderCatsNetworking;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entrypoint. It registers the payloads and their server-side receivers.
 */
public final class ShoulderCatsMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("shouldercats");

    @Override
    public void onInitialize() {
        ShoulderCatsNetworking.init();
    }
}
