/*
 * Wires the repository layer and exposes one REST call. The outer class forwards client-device
 * update requests to a RestApi. The nested getSharedDeviceId builder stores a parent component and
 * produces a getEncodedCommand component. That component's constructor builds a chain of
 * providers, from network pieces through restApiProvider to five repository providers. Its
 * setSharedDeviceId method then takes one instance from each of those providers, plus the RestApi,
 * and hands them to a RepositoryFactory through static setters.
 */
package com.solraria.kaas.core.repository.c.e.b;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.c.e.d.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.c.e.d.getBluetoothName;
import com.solraria.kaas.core.repository.c.e.d.getEncodedMessage;
import com.solraria.kaas.core.repository.c.e.d.getId;
import com.solraria.kaas.core.repository.c.e.d.getSerialNumber;
import com.solraria.kaas.core.repository.c.e.d.setBluetoothName;
import com.solraria.kaas.core.repository.c.e.d.setId;
import com.solraria.kaas.core.repository.c.e.d.setSerialNumber;
import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;
import com.solraria.kaas.core.repository.data.b.getVirtualKeyVersion;
import com.solraria.kaas.core.repository.data.b.setEncodedCommand;
import com.solraria.kaas.core.repository.data.b.setEncodedMessage;
import com.solraria.kaas.core.repository.data.b.setVirtualKeyVersion;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.b.EcuMessagePrivate;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import dq.d_2;
import dq.i_2;

import xq.a0_2;

import zr.c_2;

/**
 * Holds no state apart from the RestApi reference, and its only override delegates to that
 * reference.
 */
public final class EcuCommandPrivate implements setEncodedCommand {
    /**
     * Assigned only by the public constructor, and read on every call to the override.
     */
    private RestApi restApi;

    private EcuCommandPrivate() {
    }

    public EcuCommandPrivate(RestApi restApi) {
        this.restApi = restApi;
    }

    @Override
    public final a0_2<Boolean> EcuCommandPrivate(UpdateClientDeviceJsonRequest request) {
        return this.restApi.updateClientDevice(request);
    }

    /* Builds the provider graph and injects the repositories into the factory and data layer. */
    static final class getEncodedCommand implements setSharedDeviceId {
        private final getEncodedCommand self;
        /**
         * Supplies the external dependencies: many providers below are built from it, and the
         * data-layer injection method reads from it again directly.
         */
        private final com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId parentComponent;
        /**
         * The numbered providers are intermediate links in the graph; the named ones are those the
         * injection methods read.
         */
        private c_2 provider1;
        private c_2 provider2;
        private c_2 provider3;
        private c_2 provider4;
        private c_2 provider5;
        private c_2 provider6;
        private c_2 provider7;
        private c_2 provider8;
        private c_2 provider9;
        private c_2 provider10;
        private c_2 provider11;
        /**
         * Hub of the graph: built from the parent component and provider11, then fed into the
         * client-device, ECU command, ECU message, RTC sync and virtual key chains.
         */
        private c_2 restApiProvider;
        private c_2 provider13;
        private c_2 clientDeviceDataRepositoryProvider;
        private c_2 provider15;
        private c_2 provider16;
        private c_2 provider17;
        private c_2 provider18;
        private c_2 provider19;
        private c_2 provider20;
        private c_2 ecuCommandRepositoryProvider;
        private c_2 provider22;
        private c_2 provider23;
        private c_2 provider24;
        private c_2 provider25;
        private c_2 ecuMessageRepositoryProvider;
        private c_2 provider27;
        private c_2 provider28;
        private c_2 rtcSyncRepositoryProvider;
        private c_2 provider30;
        private c_2 provider31;
        private c_2 provider32;
        private c_2 provider33;
        private c_2 provider34;
        private c_2 provider35;
        private c_2 virtualKeyRepositoryProvider;

        /**
         * Ignores the byte and forwards to the private one-argument constructor, so the builder
         * can create the component while that constructor stays private.
         */
        getEncodedCommand(com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId parentComponent, byte unused) {
            this(parentComponent);
        }

        @Override
        public final void setSharedDeviceId(RepositoryFactory mainRepositoryImpl) {
            com.solraria.kaas.core.repository.getEncodedCommand.getSharedDeviceId(mainRepositoryImpl, (ClientDeviceDataRepository) this.clientDeviceDataRepositoryProvider.get());
            com.solraria.kaas.core.repository.getEncodedCommand.getEncodedCommand(mainRepositoryImpl, (EcuCommandRepository) this.ecuCommandRepositoryProvider.get());
            com.solraria.kaas.core.repository.getEncodedCommand.getEncodedCommand(mainRepositoryImpl, (EcuMessageRepository) this.ecuMessageRepositoryProvider.get());
            com.solraria.kaas.core.repository.getEncodedCommand.getEncodedCommand(mainRepositoryImpl, (RtcSyncRepository) this.rtcSyncRepositoryProvider.get());
            com.solraria.kaas.core.repository.getEncodedCommand.setSharedDeviceId(mainRepositoryImpl, (VirtualKeyRepository) this.virtualKeyRepositoryProvider.get());
            com.solraria.kaas.core.repository.getEncodedCommand.getSharedDeviceId(mainRepositoryImpl, (RestApi) this.restApiProvider.get());
        }

        /**
         * Fields are assigned strictly in dependency order. Each factory call receives the values
         * the fields hold at that moment, so moving a line above the provider it uses would pass
         * null.
         */
        private getEncodedCommand(com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId parentComponent) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.provider1 = d_2.b(EcuMessagePrivate.setSharedDeviceId());
            this.provider2 = d_2.b(com.solraria.kaas.core.repository.net.b.setEncodedCommand.setSharedDeviceId());
            this.provider3 = d_2.b(com.solraria.kaas.core.repository.entity.c.setSharedDeviceId.setEncodedCommand());
            // provider4 is composed from provider2 and provider3; provider3 is reused later in the
            // ECU message chain.
            this.provider4 = d_2.b(com.solraria.kaas.core.repository.net.b.getSharedDeviceId.getEncodedCommand(this.provider2, this.provider3));
            // provider5 through provider10 come from the parent component and are stored without
            // the d_2.b wrapping used for most other providers.
            this.provider5 = com.solraria.kaas.core.repository.c.e.d.EcuCommandPrivate.setSharedDeviceId(parentComponent);
            this.provider6 = getBluetoothName.getSharedDeviceId(parentComponent);
            this.provider7 = VirtualKeyPrivate.setEncodedCommand(parentComponent);
            this.provider8 = getId.EcuCommandPrivate(parentComponent);
            this.provider9 = com.solraria.kaas.core.repository.c.e.d.getEncodedCommand.getSharedDeviceId(parentComponent);
            this.provider10 = com.solraria.kaas.core.repository.c.e.d.setEncodedCommand.setEncodedCommand(parentComponent);
            // provider11 combines nine inputs: provider1 to provider10 apart from provider3, which
            // reaches it only through provider4.
            this.provider11 = d_2.b(com.solraria.kaas.core.repository.net.getSharedDeviceId.setEncodedCommand(this.provider1, this.provider2, this.provider4, this.provider5, this.provider6, this.provider7, this.provider8, this.provider9, this.provider10));
            // The RestApi provider needs both the parent component and the assembled provider11.
            this.restApiProvider = d_2.b(getEncodedMessage.getSharedDeviceId(parentComponent, this.provider11));
            this.provider13 = d_2.b(com.solraria.kaas.core.repository.data.b.setSharedDeviceId.getSharedDeviceId(this.restApiProvider));
            this.clientDeviceDataRepositoryProvider = d_2.b(com.solraria.kaas.core.repository.data.getSharedDeviceId.getEncodedCommand(this.provider13));
            // provider15 is derived from the parent component and shared by the three cache
            // providers: provider16, provider22 and provider30.
            this.provider15 = d_2.b(getSerialNumber.setEncodedCommand(parentComponent));
            this.provider16 = d_2.b(com.solraria.kaas.core.repository.cache.setEncodedCommand.getEncodedCommand(this.provider15));
            this.provider17 = d_2.b(com.solraria.kaas.core.repository.c.e.d.getSharedDeviceId.setSharedDeviceId(parentComponent, this.provider16));
            this.provider18 = d_2.b(com.solraria.kaas.core.repository.mapper.getSharedDeviceId.EcuCommandPrivate());
            // The ECU command data source combines restApiProvider, the cache-backed provider17
            // and the mapper provider18.
            this.provider19 = d_2.b(com.solraria.kaas.core.repository.data.b.getBluetoothName.EcuCommandPrivate(this.restApiProvider, this.provider17, this.provider18));
            this.provider20 = d_2.b(com.solraria.kaas.core.repository.data.EcuCommandPrivate.EcuCommandPrivate(this.provider19));
            // The chain for the ECU command repository ends here; ecuCommandRepositoryProvider is
            // the only field read from it later.
            this.ecuCommandRepositoryProvider = d_2.b(setId.getEncodedCommand(parentComponent, this.provider20));
            this.provider22 = d_2.b(com.solraria.kaas.core.repository.cache.getId.getSharedDeviceId(this.provider15));
            this.provider23 = d_2.b(com.solraria.kaas.core.repository.c.e.d.EcuMessagePrivate.EcuCommandPrivate(parentComponent, this.provider22));
            // The ECU message chain runs from the cache provider22 through the parent-based
            // provider23 and restApiProvider, then joins provider3 in provider25.
            this.provider24 = d_2.b(setEncodedMessage.setSharedDeviceId(this.provider23, this.restApiProvider));
            this.provider25 = d_2.b(com.solraria.kaas.core.repository.data.setSharedDeviceId.EcuCommandPrivate(this.provider24, this.provider3));
            this.ecuMessageRepositoryProvider = d_2.b(setSerialNumber.getSharedDeviceId(parentComponent, this.provider25));
            // The RTC sync chain uses only restApiProvider, with no cache, before the parent
            // component wraps it into rtcSyncRepositoryProvider.
            this.provider27 = d_2.b(getVirtualKeyVersion.getSharedDeviceId(this.restApiProvider));
            this.provider28 = d_2.b(com.solraria.kaas.core.repository.data.setEncodedCommand.setSharedDeviceId(this.provider27));
            this.rtcSyncRepositoryProvider = d_2.b(setBluetoothName.setSharedDeviceId(parentComponent, this.provider28));
            // The virtual key chain: cache provider30, then parent-based provider31, then a data
            // source with restApiProvider, then a combination with two entity providers.
            this.provider30 = d_2.b(com.solraria.kaas.core.repository.cache.EcuMessagePrivate.setSharedDeviceId(this.provider15));
            this.provider31 = d_2.b(com.solraria.kaas.core.repository.c.e.d.setEncodedMessage.setEncodedCommand(parentComponent, this.provider30));
            this.provider32 = d_2.b(setVirtualKeyVersion.setEncodedCommand(this.provider31, this.restApiProvider));
            this.provider33 = d_2.b(com.solraria.kaas.core.repository.entity.c.getSharedDeviceId.getSharedDeviceId());
            this.provider34 = d_2.b(com.solraria.kaas.core.repository.entity.c.getSerialNumber.EcuCommandPrivate());
            this.provider35 = d_2.b(com.solraria.kaas.core.repository.data.getEncodedCommand.EcuCommandPrivate(this.provider32, this.provider33, this.provider34));
            this.virtualKeyRepositoryProvider = d_2.b(com.solraria.kaas.core.repository.c.e.d.setVirtualKeyVersion.getEncodedCommand(parentComponent, this.provider35));
        }

        @Override
        public final void getSharedDeviceId(com.solraria.kaas.core.repository.data.c.getEncodedCommand mainRepositoryDataLayerImpl) {
            com.solraria.kaas.core.repository.data.c.setEncodedCommand.getEncodedCommand(mainRepositoryDataLayerImpl, com.solraria.kaas.core.repository.c.e.d.setEncodedCommand.setSharedDeviceId(this.parentComponent));
        }
    }

    /**
     * Builder for the component above: set the parent component first, then call the no-argument
     * getEncodedCommand to build.
     */
    public static final class getSharedDeviceId {
        private com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId parentComponent;

        /**
         * The byte is ignored; this only reaches the private no-argument constructor.
         */
        getSharedDeviceId(byte unused) {
            this();
        }

        /**
         * Stores the parent component after passing it through i_2.b, and returns this so the
         * build call can be chained.
         */
        public final getSharedDeviceId getEncodedCommand(com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId parentComponent) {
            this.parentComponent = (com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId) i_2.b(parentComponent);
            return this;
        }

        private getSharedDeviceId() {
        }

        public final setSharedDeviceId getEncodedCommand() {
            // parentComponent is assigned only by the setter above, so that setter must run before
            // this call, which checks the value with i_2.a before construction.
            i_2.a(this.parentComponent, com.solraria.kaas.core.repository.c.e.d.setSharedDeviceId.class);
            return new getEncodedCommand(this.parentComponent, (byte) 0);
        }
    }
}
