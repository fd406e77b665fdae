// Stand-in for Fabric API's DataGeneratorEntrypoint, the "fabric-datagen" entrypoint (not run by the stand-in game).
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
