/*
 * Client stubs and server binding for one unary call, FetchEligibleCampaigns, on the service named
 * by SERVICE_NAME. Its method descriptor and the service descriptor are each built on first use
 * and then reused by all three stub kinds and by ImplBase. Stub factories create async, blocking
 * or future stubs from a Channel, and every stub call uses the shared method descriptor. On the
 * server side, ImplBase registers a MethodHandlers that routes each request by method id back to
 * fetchEligibleCampaigns.
 */
package quadarel.inappserving;

import com.google.common.util.concurrent.w0;

import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import quadarel.lf.BindableService;
import quadarel.lf.Channel;
import quadarel.lf.MethodDescriptor;
import quadarel.lf.ServerServiceDefinition;
import quadarel.lf.ServiceDescriptor;
import quadarel.sf.AbstractAsyncStub;
import quadarel.sf.AbstractBlockingStub;
import quadarel.sf.AbstractFutureStub;
import quadarel.sf.AbstractStub;
import quadarel.sf.StreamObserver;

@GrpcGenerated
public final class InAppMessagingSdkServingGrpc {

  /**
   * No instances are made; everything is reached through static members.
   */
  private InAppMessagingSdkServingGrpc() {}

  /**
   * The full method name is formed as this name, a slash, then the method name.
   */
  public static final String SERVICE_NAME =
      "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing";

  /**
   * Volatile, so a thread that reads a non-null value also sees the fully built descriptor.
   */
  private static volatile MethodDescriptor<FetchEligibleCampaignsRequest,
      FetchEligibleCampaignsResponse> getFetchEligibleCampaignsMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FetchEligibleCampaigns",
      requestType = FetchEligibleCampaignsRequest.class,
      responseType = FetchEligibleCampaignsResponse.class,
      methodType = MethodDescriptor.d.UNARY)
  public static MethodDescriptor<FetchEligibleCampaignsRequest,
      FetchEligibleCampaignsResponse> getFetchEligibleCampaignsMethod() {
    // The unlocked read covers the common case. The second read under the class lock keeps two
    // first callers from building two descriptors.
    MethodDescriptor<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse> getFetchEligibleCampaignsMethod;
    if ((getFetchEligibleCampaignsMethod = InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod) == null) {
      synchronized (InAppMessagingSdkServingGrpc.class) {
        if ((getFetchEligibleCampaignsMethod = InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod) == null) {
          // Assigned to the static field and the local together, so this call returns the same
          // object later callers will read.
          InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod = getFetchEligibleCampaignsMethod =
              MethodDescriptor.<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse>newBuilder()
              .setType(MethodDescriptor.d.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchEligibleCampaigns"))
              .g(true)
              .setRequestMarshaller(quadarel.rf.b.b(
                  FetchEligibleCampaignsRequest.Ba()))
              .setResponseMarshaller(quadarel.rf.b.b(
                  FetchEligibleCampaignsResponse.e9()))
              .build();
        }
      }
    }
    return getFetchEligibleCampaignsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AsyncStub newStub(Channel channel) {
    // The anonymous factory builds an AsyncStub from a channel and call options; apart from the
    // stub's own a override, it is the only path to the private constructor.
    return AbstractAsyncStub.d(
        new AbstractStub.StubFactory<AsyncStub>() {
          @Override
          public AsyncStub a(Channel channel, io.grpc.b callOptions) {
            return new AsyncStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static BlockingStub newBlockingStub(
      Channel channel) {
    return AbstractBlockingStub.d(
        new AbstractStub.StubFactory<BlockingStub>() {
          @Override
          public BlockingStub a(Channel channel, io.grpc.b callOptions) {
            return new BlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new future-style stub that supports unary calls on the service
   */
  public static FutureStub newFutureStub(
      Channel channel) {
    return AbstractFutureStub.d(
        new AbstractStub.StubFactory<FutureStub>() {
          @Override
          public FutureStub a(Channel channel, io.grpc.b callOptions) {
            return new FutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Server-side base: subclasses override fetchEligibleCampaigns to serve requests, and a() binds
   * that override.
   */
  public static abstract class ImplBase implements BindableService {

    public void fetchEligibleCampaigns(FetchEligibleCampaignsRequest request,
        StreamObserver<FetchEligibleCampaignsResponse> responseObserver) {
      quadarel.sf.l.f(getFetchEligibleCampaignsMethod(), responseObserver);
    }

    /**
     * Combines the shared service descriptor with the fetch method descriptor, bound to a
     * MethodHandlers that wraps this instance under METHODID_FETCH_ELIGIBLE_CAMPAIGNS. Being
     * final, the binding cannot be changed by a subclass.
     */
    @Override public final ServerServiceDefinition a() {
      return ServerServiceDefinition.b(getServiceDescriptor())
          .a(
            getFetchEligibleCampaignsMethod(),
            quadarel.sf.l.d(
              new MethodHandlers<
                FetchEligibleCampaignsRequest,
                FetchEligibleCampaignsResponse>(
                  this, METHODID_FETCH_ELIGIBLE_CAMPAIGNS)))
          .c();
    }
  }

  public static final class AsyncStub extends AbstractAsyncStub<AsyncStub> {
    private AsyncStub(
        Channel channel, io.grpc.b callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the same stub type from a given channel and call options.
     */
    @Override
    protected AsyncStub a(Channel channel,
        io.grpc.b callOptions) {
      return new AsyncStub(channel, callOptions);
    }

    /**
     * Returns nothing; the response is delivered to responseObserver.
     */
    public void fetchEligibleCampaigns(FetchEligibleCampaignsRequest request,
        StreamObserver<FetchEligibleCampaignsResponse> responseObserver) {
      quadarel.sf.g.e(
          c().j(getFetchEligibleCampaignsMethod(), b()), request, responseObserver);
    }
  }

  public static final class BlockingStub extends AbstractBlockingStub<BlockingStub> {
    private BlockingStub(
        Channel channel, io.grpc.b callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected BlockingStub a(Channel channel,
        io.grpc.b callOptions) {
      return new BlockingStub(channel, callOptions);
    }

    /**
     * Returns the response directly to the caller instead of passing it to an observer.
     */
    public FetchEligibleCampaignsResponse fetchEligibleCampaigns(FetchEligibleCampaignsRequest request) {
      return quadarel.sf.g.j(
          c(), getFetchEligibleCampaignsMethod(), b(), request);
    }
  }

  public static final class FutureStub extends AbstractFutureStub<FutureStub> {
    private FutureStub(
        Channel channel, io.grpc.b callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FutureStub a(Channel channel,
        io.grpc.b callOptions) {
      return new FutureStub(channel, callOptions);
    }

    /**
     * Returns a w0 typed to the response rather than taking an observer.
     */
    public w0<FetchEligibleCampaignsResponse> fetchEligibleCampaigns(
        FetchEligibleCampaignsRequest request) {
      return quadarel.sf.g.m(
          c().j(getFetchEligibleCampaignsMethod(), b()), request);
    }
  }

  /**
   * The only method id: MethodHandlers switches on it, and any other value reaches AssertionError.
   */
  private static final int METHODID_FETCH_ELIGIBLE_CAMPAIGNS = 0;

  /**
   * Pairs one implementation with one method id, so a single class can back every method bound in
   * ImplBase.
   */
  private static final class MethodHandlers<Req, Resp> implements
      quadarel.sf.l.h<Req, Resp>,
      quadarel.sf.l.e<Req, Resp>,
      quadarel.sf.l.b<Req, Resp>,
      quadarel.sf.l.a_2<Req, Resp> {
    private final ImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts hold because ImplBase builds this handler only with the fetch method id, whose
     * request and response types match the fetch method.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void b(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_FETCH_ELIGIBLE_CAMPAIGNS:
          serviceImpl.fetchEligibleCampaigns((FetchEligibleCampaignsRequest) request,
              (StreamObserver<FetchEligibleCampaignsResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * The switch has no cases, so every call throws AssertionError; the only method here is unary.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> a(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Built at most once, like the method descriptor, and volatile for the same visibility reason.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the common path does a single volatile read
    // before returning the descriptor built from SERVICE_NAME and the fetch method descriptor.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (InAppMessagingSdkServingGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.d(SERVICE_NAME)
              .f(getFetchEligibleCampaignsMethod())
              .g();
        }
      }
    }
    return result;
  }
}
